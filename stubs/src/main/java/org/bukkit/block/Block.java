// Stand-in for org.bukkit.block.Block: a block that holds its state.
package org.bukkit.block;

public class Block {
    private BlockState state = new BlockState();

    /**
     * The live state here; Bukkit returns a copy that takes effect through update().
     */
    public BlockState getState() {
        return state;
    }

    public void setState(BlockState state) {
        this.state = state;
    }
}
