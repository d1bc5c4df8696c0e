package com.fenbelor.painting.main.utils.country;

/**
 * A country picked from the index; the type OnPick delivers. No member of it is used yet.
 */
public class Country {
}
