/*
 * Declares an empty final class that carries no state or behaviour.
 */
package com.galtalor.admodule.bean;

public final class Google {
}
