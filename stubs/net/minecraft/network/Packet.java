// Stand-in for the game's net.minecraft.network.Packet.
package net.minecraft.network;

public abstract class Packet { }
