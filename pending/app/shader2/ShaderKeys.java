package app.shader2;

import java.util.Map;

import app.render.filter.FilterUtils;
import lazy.LazyValue;
import common.FloatHashUtil;

/**
 * Holds lazily resolved entries from one map, looked up by numeric index through two different
 * helpers.
 */
public final class ShaderKeys
{
    public final LazyValue shaderId7;
    public final LazyValue shaderId8;
    public final LazyValue key7;
    public final LazyValue key8;
    public final LazyValue shaderId5;
    public final LazyValue shaderId6;
    public final LazyValue shaderId3;
    public final LazyValue shaderId4;
    public final LazyValue shaderId0;
    public final LazyValue shaderId1;
    public final LazyValue shaderId2;
    public final LazyValue key1;
    public final LazyValue key2;
    public final LazyValue key3;
    public final LazyValue key4;
    public final LazyValue key5;
    public final LazyValue key6;
    public final LazyValue key11;
    public final LazyValue key12;
    public final LazyValue key9;
    public final LazyValue key10;
    public final LazyValue shaderId15;
    public final LazyValue shaderId16;
    public final LazyValue shaderId11;
    public final LazyValue shaderId12;
    public final LazyValue shaderId17;
    public final LazyValue shaderId18;
    public final LazyValue shaderId13;
    public final LazyValue shaderId14;
    public final LazyValue shaderId19;
    public final LazyValue shaderId20;
    public final LazyValue shaderId9;
    public final LazyValue shaderId10;
    public final LazyValue key22;
    public final LazyValue key23;
    public final LazyValue key13;
    public final LazyValue key14;
    public final LazyValue key15;
    public final LazyValue key16;
    public final LazyValue key17;
    public final LazyValue key18;
    public final LazyValue key0;
    public final LazyValue key21;
    public final LazyValue key19;
    public final LazyValue key20;
    public final LazyValue key25;
    public final LazyValue key26;
    public final LazyValue key29;
    public final LazyValue key27;
    public final LazyValue key28;

    /**
     * Every lookup runs once at construction; the index sets of the two helpers overlap, e.g. 7
     * appears for both.
     */
    public ShaderKeys( Map map )
    {
        this.key22 = FloatHashUtil.mapKey( map, 22 );
        this.key23 = FloatHashUtil.mapKey( map, 23 );
        // Index 24 is looked up but kept in no field, so any effect of this call comes only from
        // the lookup itself.
        FloatHashUtil.mapKey( map, 24 );
        this.key0 = FloatHashUtil.mapKey( map, 0 );
        // Shader ids use FilterUtils while keys use FloatHashUtil, so the same number can resolve
        // to different values.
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
