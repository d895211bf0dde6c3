/*
 * Work run under a transaction guard that asks the runtime's scheduler to schedule a transport
 * target again with the attempt count raised by one.
 */
package app.dispatch;

import guard.TransactionGuard;

import transport.TransportTarget;

public final class ScheduleRetry implements TransactionGuard.Work  {
    public final TransportRuntime manager;
    public final TransportTarget request;
    public final int attempt;

    @Override
    public final Object execute() {

        TransportRuntime registrar = this.manager;
        TransportTarget message = this.request;
        int transportName = this.attempt;
        // A stored attempt of 2, for example, schedules attempt 3. The work returns null because
        // it has no result.
        registrar.scheduler.schedule(message, transportName + 1);
        return null;

    }

    public ScheduleRetry(TransportRuntime alarmManager, TransportTarget message, int attempt) {
        this.manager = alarmManager;
        this.request = message;
        this.attempt = attempt;
    }
}
