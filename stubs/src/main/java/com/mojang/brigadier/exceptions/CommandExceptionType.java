// Stand-in for the host (Brigadier CommandExceptionType): marker for a kind of syntax error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {}
