// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50075_ = vanilla("iron_block"),
            f_50505_ = vanilla("black_concrete"),
            f_50542_ = vanilla("white_concrete"),
            f_50497_ = vanilla("gray_concrete"),
            f_50498_ = vanilla("light_gray_concrete"),
            f_50504_ = vanilla("red_concrete"),
            f_50494_ = vanilla("yellow_concrete"),
            f_50543_ = vanilla("orange_concrete"),
            f_50545_ = vanilla("light_blue_concrete"),
            f_50330_ = vanilla("redstone_block"),
            f_152550_ = vanilla("deepslate"),
            f_50745_ = vanilla("dark_oak_planks");

    /**
     * Every block here is a plain Block; Minecraft's redstone block, for one, emits a signal.
     */
    private static Block vanilla(String id) {
        Block block = new Block(new BlockBehaviour.Properties());
        ForgeRegistries.BLOCKS.register("minecraft:" + id, block);
        return block;
    }
}
