/*
 * Each continuation keeps the continuation it reports to in completion. A subclass decides in
 * resume what to do with the value it receives.
 */
package app.coroutine;

/** A suspended call's continuation; resume hands it the value it waited for. */
public abstract class Completion {
   public final Completion completion;

   public Completion(Completion completion) {
      this.completion = completion;
   }

   public abstract Object resume(Object result);
}
