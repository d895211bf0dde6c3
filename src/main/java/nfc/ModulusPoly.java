/*
 * One class carries several kinds of object, chosen by the kind value. Kind 3 is a polynomial over
 * the ea.b_2 object held in field, with its coefficients in an int array, highest degree first.
 * add, subtract, negate, scale, multiply and evaluateAt build new kind-3 objects or values,
 * combining coefficients through that object's a, d and e methods. Kind 1 keeps a name-to-r_2 map
 * for resolveCall, and kind 2 keeps two ordered maps of k_2 rules for applyRules. Any other kind
 * is the shared getInstance object. Each method casts field and coefficients to the types of its
 * own kind, so calling it on another kind fails.
 */
package nfc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.measurement.a0_2;
import app.measurement.b0_2;
import app.measurement.c0_2;
import app.measurement.d0_2;
import app.measurement.e_2;
import app.measurement.k_2;
import app.measurement.l_2;
import app.measurement.m_2;
import app.measurement.q5_2;
import app.measurement.q_2;
import app.measurement.r_2;
import app.measurement.s2_2;
import app.measurement.s_2;
import app.measurement.t_2;
import app.measurement.x_2;

public class ModulusPoly {
    /**
     * Kind 3 holds the ea.b_2 object and kind 1 a HashMap from name to r_2. Kind 2 holds a TreeMap
     * of k_2 rules, and other kinds hold Boolean.FALSE.
     */
    public Object field;
    public static ModulusPoly instance;
    /**
     * Kind 3 holds an int[] with no leading zero except the lone {0}, and kind 1 the c0_2
     * fallback. Kind 2 holds a second TreeMap of rules, and other kinds leave it null.
     */
    public Object coefficients;
    public final int kind;

    /**
     * Only kinds other than 1 and 2 check the singleton. Building kind 0 again after getInstance
     * throws, while kinds 1 and 2 can be built freely.
     */
    public ModulusPoly(int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 2) {
                this.field = Boolean.FALSE;
                if (instance != null) {
                    throw new RuntimeException("Use getInstance() method");
                }
            } else {
                this.field = new TreeMap();
                this.coefficients = new TreeMap();
            }
        } else {
            this.field = new HashMap();
            this.coefficients = new c0_2();
            // Order matters here: register overwrites a key already present, so a later r_2 wins
            // on a shared number.
            register(new q_2());
            register(new s_2());
            register(new t_2());
            register(new x_2());
            register(new a0_2());
            register(new b0_2());
            register(new d0_2());
        }
    }

    /**
     * Runs rule with value as its only argument. A result of type e_2 is passed through s2_2.f;
     * anything else gives -1, which applyRules treats like a result of 2.
     */
    public static final int evaluateInt(w.c_2 scope, k_2 rule, l_2 value) {
        l_2 result = rule.c(scope, Collections.singletonList(value));
        if (result instanceof e_2) {
            return s2_2.f(result.a());
        }
        return -1;
    }

    public static synchronized ModulusPoly getInstance() {
        // The method is already synchronized on the class, so this block takes the same reentrant
        // lock again.
        synchronized (ModulusPoly.class) {
            ModulusPoly poly = instance;
            if (poly != null) {
                return poly;
            }
            // Kind 0 goes through the singleton check, which passes here because instance is still
            // null.
            poly = new ModulusPoly(0);
            instance = poly;
            return poly;
        }
    }

    public ModulusPoly add(ModulusPoly other) {
        // Both polys must hold equal fields. A zero operand returns the other object itself, not a
        // copy.
        if (!((ea.b_2) this.field).equals((ea.b_2) other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smaller = (int[]) this.coefficients;
            int[] larger = (int[]) other.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            // Coefficients are aligned at the low-degree end. The first length entries of the
            // larger array, its extra high-degree terms, are copied as they are, and the rest are
            // combined pairwise through a. For lengths 4 and 2, sum[0..1] come from the larger
            // array and sum[2..3] from both.
            int[] sum = new int[larger.length];
            int length = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, length);
            for (int i = length; i < larger.length; i++) {
                sum[i] = ((ea.b_2) this.field).a(smaller[i - length], larger[i]);
            }
            // The constructor trims any leading zeros the combination leaves.
            return new ModulusPoly((ea.b_2) this.field, sum);
        }
    }

    public int evaluateAt(int a) {
        // At 0 only the constant term is read. At 1 every coefficient is folded through a, with no
        // call to d.
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            int result = 0;
            for (int coefficient : (int[]) this.coefficients) {
                result = ((ea.b_2) this.field).a(result, coefficient);
            }
            return result;
        }
        // Works in Horner order from the highest-degree coefficient. Each step applies d to a and
        // the running value, then a with the next coefficient.
        int result = ((int[]) this.coefficients)[0];
        int length = ((int[]) this.coefficients).length;
        for (int i = 1; i < length; i++) {
            result = ((ea.b_2) this.field).a(((ea.b_2) this.field).d(a, result), ((int[]) this.coefficients)[i]);
        }
        return result;
    }

    public int getCoefficient(int i) {
        // Counts from the low end, so getCoefficient(0) is the last array entry. For {5, 3},
        // degree 0 gives 3 and degree 1 gives 5.
        return ((int[]) this.coefficients)[(((int[]) this.coefficients).length - 1) - i];
    }

    public int getDegree() {
        return ((int[]) this.coefficients).length - 1;
    }

    public boolean isZero() {
        // Checking the first entry is enough because the constructor leaves a leading zero only in
        // the lone {0}.
        return ((int[]) this.coefficients)[0] == 0;
    }

    public ModulusPoly scale(int i) {
        // Two shortcuts: 0 returns the field's c, and 1 returns this same object.
        if (i == 0) {
            return ((ea.b_2) this.field).c;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.coefficients).length;
        int[] scaled = new int[length];
        for (int j = 0; j < length; j++) {
            scaled[j] = ((ea.b_2) this.field).d(((int[]) this.coefficients)[j], i);
        }
        return new ModulusPoly((ea.b_2) this.field, scaled);
    }

    public ModulusPoly multiply(ModulusPoly other) {
        if (!((ea.b_2) this.field).equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || other.isZero()) {
            return ((ea.b_2) this.field).c;
        } else {
            int[] these = (int[]) this.coefficients;
            int length = these.length;
            int[] others = (int[]) other.coefficients;
            int length2 = others.length;
            // A term of these at i and one of others at j land at index i + j. Lengths 3 and 2
            // give 4 entries, which is degree 3.
            int[] product = new int[((length + length2) - 1)];
            for (int i = 0; i < length; i++) {
                int coefficient = these[i];
                for (int j = 0; j < length2; j++) {
                    int index = i + j;
                    product[index] = ((ea.b_2) this.field).a(product[index], ((ea.b_2) this.field).d(coefficient, others[j]));
                }
            }
            return new ModulusPoly((ea.b_2) this.field, product);
        }
    }

    public ModulusPoly negate() {
        int length = ((int[]) this.coefficients).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            // Each coefficient goes through e with 0 as its first argument.
            negated[i] = ((ea.b_2) this.field).e(0, ((int[]) this.coefficients)[i]);
        }
        return new ModulusPoly((ea.b_2) this.field, negated);
    }

    /**
     * A zero argument returns this. Otherwise the negated argument is added, and add checks the
     * same-field rule again.
     */
    public ModulusPoly subtract(ModulusPoly modulusPoly) {
        if (!((ea.b_2) this.field).equals(modulusPoly.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (modulusPoly.isZero()) {
            return this;
        } else {
            return add(modulusPoly.negate());
        }
    }

    /**
     * Always gives kind 3, and an empty array throws IllegalArgumentException. An array of length
     * one, or one whose first entry is not zero, is kept as passed, not copied, so later writes to
     * it show in the poly.
     */
    public ModulusPoly(ea.b_2 gf, int[] coefficients) {
        this.kind = 3;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = gf;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int i = 1;
        while (i < length && coefficients[i] == 0) {
            i++;
        }
        // All zeros collapse to {0}. For {0, 0, 5, 3}, i stops at 2 and the copy is {5, 3}.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[(length - i)];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
    }

    /**
     * Kind 1 only; s2_2.g runs on scope first. An m_2 value goes to the r_2 registered under its
     * name, or to the c0_2 fallback when the name is not registered. Any other value comes back
     * unchanged.
     */
    public l_2 resolveCall(w.c_2 scope, l_2 value) {
        s2_2.g(scope);
        if (value instanceof m_2) {
            m_2 call = (m_2) value;
            ArrayList<l_2> arguments = call.b;
            String name = call.a;
            return (((Map) this.field).containsKey(name) ? (r_2) ((Map) this.field).get(name) : (c0_2) this.coefficients).a(name, scope, arguments);
        }
        return value;
    }

    public void register(r_2 function) {
        // Each entry in function.a adds one key, its number a written in decimal, so one r_2 can
        // sit under several keys.
        for (com.google.android.gms.internal.measurement.d_2 command : function.a) {
            String num = Integer.valueOf(command.a).toString();
            ((Map) this.field).put(num, function);
        }
    }

    /**
     * Kind 2 only. Rules in field run in ascending key order, so keys 3 and 1 run as 1 then 3.
     * Before each rule snapshot.b is cloned, and a result of 2 or -1 puts that clone back; only
     * other results keep what the rule left there. Rules in coefficients then run with their
     * results ignored and nothing restored. All rules share one q5_2 wrapper.
     */
    public void applyRules(w.c_2 scope, com.google.android.gms.internal.measurement.b_2 snapshot) {
        q5_2 wrapper = new q5_2(snapshot);
        for (Integer num : (Set<Integer>) ((TreeMap) this.field).keySet()) {
            com.google.android.gms.internal.measurement.a_2 clone = snapshot.b.clone();
            int result = evaluateInt(scope, (k_2) ((TreeMap) this.field).get(num), wrapper);
            if (result == 2 || result == -1) {
                snapshot.b = clone;
            }
        }
        for (Integer num2 : (Set<Integer>) ((TreeMap) this.coefficients).keySet()) {
            evaluateInt(scope, (k_2) ((TreeMap) this.coefficients).get(num2), wrapper);
        }
    }

    @Override
    public String toString() {
        // Only kind 3 prints as a polynomial; the other kinds fall back to Object.toString.
        switch (kind) {
            case 3:
                StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
                // Terms run from the highest degree down, and zero terms are skipped. A negative
                // coefficient adds " - " and its absolute value, and a positive one adds " + "
                // unless it comes first. A coefficient of 1 is shown only on the constant term,
                // and degrees above 1 add the degree number straight after the coefficient. {-3,
                // 1} prints as " - 3x + 1".
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            stringBuilder.append(" - ");
                            coefficient = -coefficient;
                        } else if (stringBuilder.length() > 0) {
                            stringBuilder.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            stringBuilder.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                stringBuilder.append('x');
                            } else {
                                stringBuilder.append("");
                                stringBuilder.append(degree);
                            }
                        }
                    }
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }
}
