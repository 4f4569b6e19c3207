// Stand-in for Minecraft's MultiBufferSource: the stand-in draws into no buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
