// Stand-in for FML's cpw.mods.fml.common.event.FMLPreInitializationEvent.
package cpw.mods.fml.common.event;

/**
 * Empty here, unlike FML's, which gives the mod log and the suggested config file.
 */
public class FMLPreInitializationEvent { }
