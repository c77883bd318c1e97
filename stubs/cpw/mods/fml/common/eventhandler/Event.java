// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event.
package cpw.mods.fml.common.eventhandler;

/**
 * FML's Event also supports cancellation and results, and this one has neither.
 */
public class Event { }
