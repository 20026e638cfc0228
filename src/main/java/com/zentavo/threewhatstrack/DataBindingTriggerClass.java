package com.zentavo.threewhatstrack;

/**
 * Declares an empty public class with no fields or methods.
 */
public class DataBindingTriggerClass {
}
