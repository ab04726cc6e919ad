/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorrovia.attendance;

public final class AttrIds {}
