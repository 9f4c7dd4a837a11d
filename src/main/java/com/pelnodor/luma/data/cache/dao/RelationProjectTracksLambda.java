/*
 * Captures a relation project DAO and a project with its tracks, and when invoked with a
 * continuation calls either projectBlock or otherProjectBlock on RelationProjectDao_Impl with
 * them.
 */
package com.pelnodor.luma.data.cache.dao;

import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RelationProjectTracksLambda implements Function1 {
    public final int kind;
    public final RelationProjectDao_Impl dao;
    public final LumaProjectWithTracks project;

    public RelationProjectTracksLambda(RelationProjectDao_Impl dao, LumaProjectWithTracks project, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.project = project;
    }

    @Override
    public final Object invoke(Object continuation) {
        int kind = this.kind;
        RelationProjectDao_Impl dao = this.dao;
        LumaProjectWithTracks project = this.project;
        // Only kind 0 selects projectBlock, and any other kind, negative values included, selects
        // otherProjectBlock.
        switch (kind) {
            case 0:
                return RelationProjectDao_Impl.projectBlock(dao, project, (Continuation) continuation);
            default:
                return RelationProjectDao_Impl.otherProjectBlock(dao, project, (Continuation) continuation);
        }
    }
}
