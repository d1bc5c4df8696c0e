/*
 * Single-method callback through which a chosen Country is handed to its implementer.
 */
package com.fenbelor.painting.main.utils.country;

public interface OnPick {
    public void onPick(Country country);
}
