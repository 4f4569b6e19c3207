// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.List;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public List<BlockPos> neighbours() {
        return List.of(offset(-1, 0, 0), offset(1, 0, 0), offset(0, -1, 0), offset(0, 1, 0), offset(0, 0, -1), offset(0, 0, 1));
    }
}
