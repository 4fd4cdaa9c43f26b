// Stand-in for org.bukkit.block.BlockState: the state of a plain block.
package org.bukkit.block;

public class BlockState {
}
