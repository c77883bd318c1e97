// Stand-in for the game's net.minecraft.command.ICommand.
package net.minecraft.command;

public interface ICommand { }
