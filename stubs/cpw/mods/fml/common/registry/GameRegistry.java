// Stand-in for FML's cpw.mods.fml.common.registry.GameRegistry: blocks, items and tile classes by name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Object> registered = new HashMap<String, Object>();

    public static Block registerBlock(Block block, String name) {
        // No mod ID prefix and no ItemBlock here, both of which FML adds.
        registered.put(name, block);
        return block;
    }

    public static void registerItem(Item item, String name) { registered.put(name, item); }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) { registered.put(id, tileClass); }
}
