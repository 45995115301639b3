package app.resume;

import app.coroutine.Completion;

public final class ResumableCall extends Completion {
   public SuspendBody body;
   public Object result;
   public int resumeState;
   public final SuspendBody machine;

   @Override
   public final Object resume(Object result) {
      // Stored before invoking so the state machine reads it from this frame once resumed.
      this.result = result;
      // the sign bit tells the state machine that it is being resumed
      resumeState |= Integer.MIN_VALUE;
      return machine.invoke(null, this);
   }

   public ResumableCall(SuspendBody machine, Completion completion) {
      super(completion);
      this.machine = machine;
   }
}
