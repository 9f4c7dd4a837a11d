/*
 * Collects fifty kotlin Lazy handles from one raw Map, each built by calling a helper with the map
 * and a fixed int index. Fields named keyN come from FloatHashUtil.mapKey(map, N) and fields named
 * shaderIdN come from FilterUtils.mapShaderId(map, N), so a field's suffix is the index it was
 * built with. Every field is final and set once in the constructor, and nothing else in the class
 * reads or changes them.
 */
package app.shader2;

import java.util.Map;

import app.render.filter.FilterUtils;
import kotlin.Lazy;
import common.FloatHashUtil;

public final class ShaderKeys
{
    /**
     * Declaration order follows neither the index numbers nor the constructor, so find a field by
     * its suffix; keys cover indices 0 to 23 and 25 to 29, and shader ids cover 0 to 20.
     */
    public final Lazy shaderId7;
    public final Lazy shaderId8;
    public final Lazy key7;
    public final Lazy key8;
    public final Lazy shaderId5;
    public final Lazy shaderId6;
    public final Lazy shaderId3;
    public final Lazy shaderId4;
    public final Lazy shaderId0;
    public final Lazy shaderId1;
    public final Lazy shaderId2;
    public final Lazy key1;
    public final Lazy key2;
    public final Lazy key3;
    public final Lazy key4;
    public final Lazy key5;
    public final Lazy key6;
    public final Lazy key11;
    public final Lazy key12;
    public final Lazy key9;
    public final Lazy key10;
    public final Lazy shaderId15;
    public final Lazy shaderId16;
    public final Lazy shaderId11;
    public final Lazy shaderId12;
    public final Lazy shaderId17;
    public final Lazy shaderId18;
    public final Lazy shaderId13;
    public final Lazy shaderId14;
    public final Lazy shaderId19;
    public final Lazy shaderId20;
    public final Lazy shaderId9;
    public final Lazy shaderId10;
    public final Lazy key22;
    public final Lazy key23;
    public final Lazy key13;
    public final Lazy key14;
    public final Lazy key15;
    public final Lazy key16;
    public final Lazy key17;
    public final Lazy key18;
    public final Lazy key0;
    public final Lazy key21;
    public final Lazy key19;
    public final Lazy key20;
    public final Lazy key25;
    public final Lazy key26;
    public final Lazy key29;
    public final Lazy key27;
    public final Lazy key28;

    /**
     * The map is a raw type, so its key and value types go unchecked at compile time, and whatever
     * the helpers need from it must already hold. A new final field needs its helper call here,
     * since Java rejects a constructor that leaves one unassigned.
     */
    public ShaderKeys( Map map )
    {
        // Each handle is stored exactly as the helper returns it; callers reach the value through
        // the Lazy's getValue.
        this.key22 = FloatHashUtil.mapKey( map, 22 );
        this.key23 = FloatHashUtil.mapKey( map, 23 );
        FloatHashUtil.mapKey( map, 24 );
        this.key0 = FloatHashUtil.mapKey( map, 0 );
        // Shader ids come from FilterUtils rather than FloatHashUtil, and the two helpers share
        // index numbers, so key7 and shaderId7 both use 7 but come from different helpers.
        this.shaderId7 = FilterUtils.mapShaderId( map, 7 );
        this.shaderId8 = FilterUtils.mapShaderId( map, 8 );
        this.key21 = FloatHashUtil.mapKey( map, 21 );
        this.key7 = FloatHashUtil.mapKey( map, 7 );
        this.key8 = FloatHashUtil.mapKey( map, 8 );
        this.key19 = FloatHashUtil.mapKey( map, 19 );
        this.key20 = FloatHashUtil.mapKey( map, 20 );
        this.shaderId5 = FilterUtils.mapShaderId( map, 5 );
        this.shaderId6 = FilterUtils.mapShaderId( map, 6 );
        this.shaderId3 = FilterUtils.mapShaderId( map, 3 );
        this.shaderId4 = FilterUtils.mapShaderId( map, 4 );
        this.key25 = FloatHashUtil.mapKey( map, 25 );
        this.key26 = FloatHashUtil.mapKey( map, 26 );
        this.key29 = FloatHashUtil.mapKey( map, 29 );
        this.shaderId0 = FilterUtils.mapShaderId( map, 0 );
        this.shaderId1 = FilterUtils.mapShaderId( map, 1 );
        this.shaderId2 = FilterUtils.mapShaderId( map, 2 );
        this.key27 = FloatHashUtil.mapKey( map, 27 );
        this.key28 = FloatHashUtil.mapKey( map, 28 );
        this.key1 = FloatHashUtil.mapKey( map, 1 );
        this.key2 = FloatHashUtil.mapKey( map, 2 );
        this.key3 = FloatHashUtil.mapKey( map, 3 );
        this.key4 = FloatHashUtil.mapKey( map, 4 );
        this.key5 = FloatHashUtil.mapKey( map, 5 );
        this.key6 = FloatHashUtil.mapKey( map, 6 );
        this.key13 = FloatHashUtil.mapKey( map, 13 );
        this.key14 = FloatHashUtil.mapKey( map, 14 );
        this.key11 = FloatHashUtil.mapKey( map, 11 );
        this.key12 = FloatHashUtil.mapKey( map, 12 );
        this.key15 = FloatHashUtil.mapKey( map, 15 );
        this.key16 = FloatHashUtil.mapKey( map, 16 );
        this.key9 = FloatHashUtil.mapKey( map, 9 );
        this.key10 = FloatHashUtil.mapKey( map, 10 );
        this.key17 = FloatHashUtil.mapKey( map, 17 );
        this.key18 = FloatHashUtil.mapKey( map, 18 );
        this.shaderId15 = FilterUtils.mapShaderId( map, 15 );
        this.shaderId16 = FilterUtils.mapShaderId( map, 16 );
        this.shaderId11 = FilterUtils.mapShaderId( map, 11 );
        this.shaderId12 = FilterUtils.mapShaderId( map, 12 );
        this.shaderId17 = FilterUtils.mapShaderId( map, 17 );
        this.shaderId18 = FilterUtils.mapShaderId( map, 18 );
        this.shaderId13 = FilterUtils.mapShaderId( map, 13 );
        this.shaderId14 = FilterUtils.mapShaderId( map, 14 );
        this.shaderId19 = FilterUtils.mapShaderId( map, 19 );
        this.shaderId20 = FilterUtils.mapShaderId( map, 20 );
        this.shaderId9 = FilterUtils.mapShaderId( map, 9 );
        this.shaderId10 = FilterUtils.mapShaderId( map, 10 );
    }
}
