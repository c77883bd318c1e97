// Stand-in for Forge's net.minecraftforge.client.ClientCommandHandler: keeps the registered commands.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    public final List<ICommand> commands = new ArrayList<ICommand>();

    /**
     * Only appends; Forge also indexes names and aliases.
     */
    public ICommand func_71560_a(ICommand command) {
        commands.add(command);
        return command;
    }
}
