/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package com.alrito.constantmusic.neoforge.mixin;

public class LevelRendererNeoForgeMixin
{
    private LevelRendererNeoForgeMixin() { }
}
