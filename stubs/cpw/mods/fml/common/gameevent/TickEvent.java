// Stand-in for FML's cpw.mods.fml.common.gameevent.TickEvent.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class TickEvent extends Event {
    /**
     * No phase here, whereas FML posts this twice a tick, with phase START then END.
     */
    public static class ClientTickEvent extends TickEvent { }
}
