/*
 * Base for read-only iterators whose subclass yields values lazily through computeNext. hasNext
 * calls computeNext only when no value is waiting, and computeNext reports back by calling setNext
 * or done. next hands out the waiting value and resets the state, so each value is returned once.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/** @noinspection unused*/
public abstract class AbstractIterator<T> implements Iterator<T>, KMappedMarker {
   private State state = State.NotReady;

   private T value;

   /**
    * Must end by calling setNext or done; calling neither leaves the iterator failed.
    */
   protected abstract void computeNext();

   protected final void setNext(T value) {
      this.value = value;
      this.state = State.Ready;
   }

   protected final void done() {
      this.state = State.Done;
   }

   /**
    * Marking Failed first means a computeNext that sets nothing, or that throws, leaves Failed:
    * this call returns false and every later hasNext throws.
    */
   private boolean tryToComputeNext() {
      this.state = State.Failed;
      this.computeNext();
      return this.state == State.Ready;
   }

   @Override
   public boolean hasNext() {
      boolean notFailed = this.state != State.Failed;
      if (!notFailed) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      boolean result;
      switch (this.state) {
         case Done:
            result = false;
            break;
         case Ready:
            result = true;
            break;
         default:
            result = this.tryToComputeNext();
      }
      return result;
   }

   @Override
   public T next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Resetting to NotReady makes the next hasNext compute a fresh value.
         this.state = State.NotReady;
         return value;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Ready: a value waits to be returned; NotReady: none computed yet; Done: no more values;
    * Failed: the last computation produced neither.
    */
   private enum State {
      Ready,
      NotReady,
      Done,
      Failed
   }
}
