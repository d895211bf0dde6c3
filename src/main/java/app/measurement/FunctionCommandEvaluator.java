/*
 * Looks a command name up in the scope and invokes it with the scope and arguments when it is
 * bound to a ScriptFunction. A null, empty or unbound name gives "Command not found"; a bound
 * value of another type gives "Function %s is not defined".
 */
package app.measurement;

import interpreter.Scope;

import java.util.List;

public final class FunctionCommandEvaluator extends CommandHandler {

    @Override
    public final ScriptValue evaluate(String command, Scope scope, List<ScriptValue> arguments) {
        if (command != null && !command.isEmpty() && scope.has(command)) {
            ScriptValue value = scope.get(command);
            if (value instanceof ScriptFunction) {
                return ((ScriptFunction) value).invoke(scope, arguments);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", command));
        }
        throw new IllegalArgumentException(String.format("Command not found: %s", command));
    }
}
