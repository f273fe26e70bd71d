// Stand-in for the host (Brigadier Message): a displayable message.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
