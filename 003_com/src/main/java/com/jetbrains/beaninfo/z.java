package com.jetbrains.beaninfo;

/** The descriptor of an account sign-in. */
public class z {
}
