// Stand-in for the game's net.minecraft.network.NetworkManager: no connection.
package net.minecraft.network;

public class NetworkManager { }
