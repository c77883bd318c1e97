/*
 * Describes one trophy model: JSON-mapped settings such as name, ID, light level, inventory
 * position, walkthrough, rotation limit, tile type and sound, plus an item scale and offset
 * computed from the model's extents. An instance is either parsed by Gson from a descriptor, or
 * built by the copy constructor, which clones another entry under a new ID and applies JSON
 * overrides field by field through a name-to-Field map. validate needs csmodel set first, and
 * wrapperCallback fills itemScale and itemOffset from the wrapper.
 */
package com.mia.ftbtrophies;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.libgdx.Vector3;
import com.mia.craftstudio.minecraft.ModelMetadata;
import com.mia.ftbtrophies.common.TileTypeMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TrophyModelMetadata extends ModelMetadata {
	
	public TrophyModelMetadata() {
		super();
		for (Field f:TrophyModelMetadata.class.getFields())
			fieldMap.put(f.getName(), f);
	}
	
	/**
	 * Shared by all instances and filled by each constructor with every public field, inherited
	 * public ones included, keyed by name; refilling only overwrites the same entries.
	 */
	private final static HashMap<String, Field> fieldMap = new HashMap<String, Field>();

	public TrophyModelMetadata(TrophyModelMetadata copy, int newID, JsonObject changes) {
		super();
		for (Field f:TrophyModelMetadata.class.getFields())
			fieldMap.put(f.getName(), f);
		
		// copy stuff over
		this.craftstudioAssetName = copy.craftstudioAssetName;
		this.craftstudioAssetID = copy.craftstudioAssetID;
		this.scale = copy.scale;
		// The clone starts with no texture override rather than the source's.
		this.textureOverride = null;
		// tileParams and itemOffset get new objects, so later changes to the clone leave the
		// source entry untouched.
		this.tileParams = new HashMap<>(copy.tileParams);
		this.csmodel = copy.csmodel;
		
		this.name = copy.name;
		this.trophyID = newID;
		this.lightLevel = copy.lightLevel;
		this.invX = copy.invX;
		this.invY = copy.invY;
		this.walkthrough = copy.walkthrough;
		this.limitRotation = copy.limitRotation;
		this.hasVariableRendering = copy.hasVariableRendering;
		this.tileType = copy.tileType;
		this.sound = copy.sound;
		this.itemScale = copy.itemScale;
		this.itemOffset = copy.itemOffset!=null ? new Vector3(copy.itemOffset) : null;
		
		
		// Each JSON key that names a public field is parsed by Gson into that field's generic type
		// and assigned. Unknown keys are ignored, and a value that fails to parse or assign leaves
		// the copied value in place; for example {"lightLevel":15} sets only lightLevel.
		if(changes!=null){
    		Gson gson = new GsonBuilder().create();
    		for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
    			Field foundField = fieldMap.get(entry.getKey().intern());
    			if(foundField!=null){
    				try {
    					foundField.set(this, gson.fromJson(entry.getValue(), foundField.getGenericType()));
    				} catch (JsonSyntaxException e) {
    				} catch (IllegalArgumentException | IllegalAccessException e) {
    				}
    			}
    		}
		}
	}

	// the order of these fields defines the order in the json!
	public String name;
	public int trophyID;
	public int lightLevel=0;
	public int invX = 0;
	public int invY = 0;
	public boolean walkthrough = false; //false: meta block, true: uses CSBases or passable layer
	public boolean limitRotation = false;
	public boolean hasVariableRendering = false;
	public TileTypeMap tileType = TileTypeMap.FTBTrophies;
	public String sound;

	/**
	 * Gson skips transient fields, so these are never read from a descriptor; itemScale stays -1
	 * until wrapperCallback computes it.
	 */
	public transient float itemScale =-1;
	public transient Vector3 itemOffset;

	@Override
	public void wrapperCallback() {
		super.wrapperCallback();
		Vector3[] extend = wrapper.getExtend(8);
		// The reciprocal of the largest extent on any axis, so the widest side fits one unit:
		// extents 0.5 high, 2 wide and 1 deep give min(2, 0.5, 1) = 0.5.
		itemScale = Math.min(1 / Math.abs(extend[1].y-extend[0].y), Math.min(1 / Math.abs(extend[1].x-extend[0].x), 1 / Math.abs(extend[1].z-extend[0].z)));
		// x is the negated midpoint, and z is the same sum divided by 2.2 instead of 2. For y
		// running from 0 to 1, y is -(1/35 + 1/35 + 0.84), about -0.897.
		itemOffset = new Vector3(
				-((extend[0].x+extend[1].x)/2),  // model center
				-((extend[0].y+extend[1].y)/35 + (extend[0].y<0 ? extend[0].y/2 : 0) + (extend[0].y>0 ? extend[0].y : 0) + (extend[1].y>.5f ? extend[1].y/35 : 0) + 0.84f), // model bottom
				-((extend[0].z+extend[1].z)/2.2f)
		);
	}

	/**
	 * Fills a missing texture with the default name and forces walkthrough to true when the root
	 * node carries PASSABLEPROPAGATES; it never sets walkthrough back to false, and csmodel must
	 * be non-null.
	 */
	public void validate() {
		if (textureOverride == null)
			textureOverride = getDefaultTextureName();
		if (csmodel.getRootNode() != null && csmodel.getRootNode().hasAttribute(CSModel.ModelNode.Attrb.PASSABLEPROPAGATES))
			walkthrough = true;
	}

	/**
	 * trophyID 7 with name "Dire Wolf" gives "0007_dire_wolf.png"; name must be non-null.
	 */
	public String getDefaultTextureName() {
		return String.format("%04d_%s.png", trophyID, name.toLowerCase().replaceAll("[/\\\\:*?\"<>|' ]", "_"));
	}

	/**
	 * Orders trophy metadata by ascending trophyID and leaves any other ModelMetadata to the
	 * superclass comparison.
	 */
	public int compareTo(ModelMetadata o) {
		if (o instanceof TrophyModelMetadata)
			if (trophyID < ((TrophyModelMetadata) o).trophyID)
				return -1;
			else if (trophyID > ((TrophyModelMetadata) o).trophyID)
				return 1;
			else
				return 0;
		else
			return super.compareTo(o);
	}

}
