/*
 * Screen height and width in pixels, shared as statics; both read zero until some code assigns
 * them.
 */
package com.fenbelor.painting.main.component;

public class Config {
    public static int EXACT_SCREEN_HEIGHT;//屏幕的高px单位
    public static int EXACT_SCREEN_WIDTH;//屏幕的宽px单位
}
