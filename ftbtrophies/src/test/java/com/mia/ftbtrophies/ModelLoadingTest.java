/*
 * Checks the model data built when the mod loads: one entry per trophy ID with its wrapper,
 * conflict detection between assets that claim the same ID, and how a variant inherits from a base
 * model.
 */
package com.mia.ftbtrophies;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModelLoadingTest {

    @BeforeAll
    static void load() throws Exception {
        TestGame.load();
    }

    @Test
    void everyDescriptorBecomesModelDataWithItsWrapper() {
        for (int id = 0; id <= 5; id++) {
            TrophyModelMetadata data = FTBTrophies.modelData.get(id);
            assertEquals(id, data.trophyID);
            // The wrapper links back to the very same metadata object, not to a copy.
            assertSame(data, data.wrapper.getMetadata());
            assertTrue(data.itemScale > 0 && data.itemOffset != null);
        }
        // ID 42 has no descriptor and resolves to trophy 0's data.
        assertSame(FTBTrophies.modelData.get(0), FTBTrophies.modelData.get(42));
        assertTrue(FTBTrophies.modelData.get(3).walkthrough);
        assertFalse(FTBTrophies.modelData.get(4).walkthrough);
        // The banner's flag reaches into the next cell along +X; orientation 4 turns it onto +Z.
        assertArrayEquals(new int[] {0, 0, 0, 1, 1, 0}, FTBTrophies.modelData.get(1).wrapper.getExtendBlock(0));
        // Orientation 4 turns the maximum x offset of 1 into a maximum z offset of 1; the height
        // stays 1.
        assertArrayEquals(new int[] {0, 0, 0, 0, 1, 1}, FTBTrophies.modelData.get(1).wrapper.getExtendBlock(4));
    }

    @Test
    void aTrophyIdHeldByAnotherAssetStopsLoading() {
        // A snapshot of the map is taken so that the finally block can restore the loaded models
        // for the other tests.
        Map<Integer, TrophyModelMetadata> loaded = new HashMap<>(FTBTrophies.modelData);
        TrophyModelMetadata other = new TrophyModelMetadata();
        other.craftstudioAssetName = "OtherAsset";
        other.trophyID = 1;
        FTBTrophies.modelData.put(1, other);
        try {
            RuntimeException e = assertThrows(RuntimeException.class, () -> FTBTrophies.instance.loadModels());
            // The error must name both the existing asset and the new one for ID 1.
            assertTrue(e.getMessage().contains("Existing:[OtherAsset], New:[BigBanner]"));
        } finally {
            FTBTrophies.modelData.clear();
            FTBTrophies.modelData.putAll(loaded);
        }
    }

    @Test
    void aVariantCarriesItsChangesAndKeepsTheRest() {
        TrophyModelMetadata egg = FTBTrophies.modelData.get(2);
        // The "unknown" key must not break construction, and "bright" must end up as light level
        // 10.
        JsonObject changes = JsonParser.parseString("{\"name\": \"Ruby Egg\", \"sound\": \"chime\", \"lightLevel\": \"bright\", \"unknown\": 1}").getAsJsonObject();
        TrophyModelMetadata ruby = new TrophyModelMetadata(egg, 9, changes);
        ruby.validate();

        assertEquals("Ruby Egg", ruby.name);
        assertEquals("chime", ruby.sound);
        assertEquals(9, ruby.trophyID);
        assertEquals(10, ruby.lightLevel);
        assertTrue(ruby.limitRotation && ruby.hasVariableRendering);
        assertSame(egg.csmodel, ruby.csmodel);
        // The texture name is the ID padded to four digits, then the lowercased name with spaces
        // turned into underscores: 9 and "Ruby Egg" give "0009_ruby_egg.png".
        assertEquals("0009_ruby_egg.png", ruby.textureOverride);
        // A change to the variant's tileParams must not reach the egg, so the map is not shared.
        ruby.tileParams.put("particle", "smoke");
        assertEquals("flame", egg.tileParams.get("particle"));
    }
}
