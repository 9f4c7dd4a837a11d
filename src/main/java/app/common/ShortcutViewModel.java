/*
 * Coroutine scope on the IO dispatcher that holds shared state: a Mutex, a handler map keyed by
 * MediaPickerSource, an observer list and an optional update Job. It exposes the Mutex and the Job
 * through accessors and does no work of its own.
 */
package app.common;

import com.google.android.gms.internal.measurement.l3;


import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.sync.Mutex;

import kotlinx.coroutines.sync.MutexKt;

import java.util.EnumMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShortcutViewModel implements CoroutineScope {
   public Job job;
   public final CoroutineContext scope;
   /**
    * Volatile, so a write on one thread is seen by reads on others. It starts as true.
    */
   public volatile boolean closed;
   /**
    * Keyed by MediaPickerSource, so it can hold at most one entry, for GalleryMedia.
    */
   public final EnumMap handlers;
   public final Mutex mutex;
   /**
    * Copy-on-write, so each iteration sees a snapshot that adds or removes during it cannot break.
    */
   public final CopyOnWriteArrayList observers;

   public ShortcutViewModel() {
      CoroutineDispatcher dispatcher = Dispatchers.getIO();
      CompletableJob supervisor = l3.d();
      this.scope = dispatcher.plus(supervisor);
      this.closed = true;
      this.handlers = new EnumMap<>(MediaPickerSource.class);
      // Created unlocked.
      this.mutex = MutexKt.Mutex(false);
      this.observers = new CopyOnWriteArrayList<>();
   }

   /** The mutex under the name the Kotlin helpers lock (CacheClearLambda, CacheShutdownLambda). */
   public final Mutex getEvents() {
      return this.mutex;
   }

   /** The job waiting for the end of a scene update, under the name ProjectFragment uses. */
   public final Job getUpdateJob() {
      return this.job;
   }

   /**
    * Replaces the stored job without cancelling the previous one.
    */
   public final void setUpdateJob(Job updateJob) {
      this.job = updateJob;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      // Coroutines launched in this scope default to the IO dispatcher combined with the job made
      // in the constructor.
      return this.scope;
   }
}
