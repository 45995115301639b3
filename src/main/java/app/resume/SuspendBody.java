/*
 * Its single method takes the receiver and the frame and returns the result of the step.
 */
package app.resume;

import app.coroutine.Completion;

/** A suspending function's state machine, run again with its frame each time it resumes. */
public interface SuspendBody {
   Object invoke(Object receiver, Completion frame);
}
