/*
 * Declares suspending reads, deletes and bulk inserts of sessions, which are held as Batch
 * entities. Results arrive through the Continuation, and insertSessions resolves to a list of Long
 * values.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import java.util.List;

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.Batch;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionDao {
    Object getAllSessions(Continuation<? super List<Batch>> continuation);
    Object getSessionById(long id, Continuation<? super Batch> continuation);

    Object deleteSessionById(long id, Continuation<? super Unit> continuation);

    Object getSessionByIndex(int id, Continuation<? super Batch> continuation);

    Object insertSessions(Batch[] sessions, Continuation<? super List<Long>> continuation);

}
