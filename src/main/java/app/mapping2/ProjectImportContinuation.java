/*
 * Lets ArchiveMapper.toProject pause and resume as a coroutine: when resumed, invokeSuspend
 * records the value it was given in result, marks label, and calls toProject again with this
 * object and four nulls, so the fields must hold every value the call needs past a suspension.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/**
 * Saves the state of toProject (importProject) across suspension points, including the loop's collection,
 * iterator and count.
 */
public final class ProjectImportContinuation extends ContinuationImpl {
    public List list;
    public String text;
    public String secondText;
    public ColorTag colorTag;
    public Date date;
    public Date secondDate;
    public String thirdText;
    public String fourthText;
    public FrameRateType frameRateType;
    public AspectRatioType aspectRatioType;
    public ColorSpaceType.StandardRec709 colorSpace;
    public Collection collection;
    /**
     * Saved together with the collections so a resumed loop can pick up at the same element and
     * count.
     */
    public Iterator iterator;
    public Collection secondCollection;
    public int count;
    public Object result;
    /**
     * Resume point; invokeSuspend sets its top bit before re-entering toProject.
     */
    public int label;
    public ArchiveMapper savedMapper;
    public LumaProject project;
    public Map map;
    public Map secondMap;
    public Function3 callback;
    /**
     * Target of invokeSuspend; set once in the constructor and never changed.
     */
    public final ArchiveMapper mapper;

    public ProjectImportContinuation(ArchiveMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspend function
        this.result = obj;
        this.label |= 0x80000000;
        // Only this continuation carries state into the call; the other four arguments are null.
        return this.mapper.toProject(null, null, null, null, this);
    }
}
