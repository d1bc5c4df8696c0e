package com.stx.xhb.androidx.transformers;

/**
 * Stand-in for the XBanner library's page-transition names (not served); only the one used.
 */
public enum Transformer {
    Default
}
