/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtalor.admodule.bean;

public final class Cfg {
}
