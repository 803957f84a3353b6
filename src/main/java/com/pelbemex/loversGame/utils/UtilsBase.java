package com.pelbemex.loversGame.utils;

/**
 * An abstract class with no members, so it carries no state or behaviour.
 */
public abstract class UtilsBase {
}
