// Stand-in for FML's cpw.mods.fml.relauncher.SideOnly.
package cpw.mods.fml.relauncher;

/**
 * Not kept at runtime, and nothing strips members for the other side as FML does.
 */
public @interface SideOnly {
    Side value();
}
