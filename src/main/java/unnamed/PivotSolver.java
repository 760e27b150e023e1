/*
 * A goal row for a linear solver. It keeps its variables in an array sorted by id, and each
 * variable carries nine strength values that pivot selection compares from index 8 down to 0.
 * addVariable and removeVariable keep the array sorted and keep each variable's inGoal flag in
 * step with membership. pickPivot scans the array for the entering variable. updateFromRow
 * substitutes a defining row into the goal, merging its terms and constant. One VariableCursor is
 * reused as a view onto whichever variable is being read or printed, so its variable field changes
 * on every such call.
 */
package unnamed;

import java.util.Arrays;

public final class PivotSolver extends SolverRow {
    public VariableCursor cursor;
    /**
     * Scratch array used only while re-sorting. It is regrown whenever variables is.
     */
    public RowVariable[] sortBuffer;
    /**
     * Number of live entries at the front of variables. Slots from size onward are ignored.
     */
    public int size;
    public RowVariable[] variables;

    public PivotSolver(RowCache solverData) {
        super(solverData);
        // Both arrays start with room for 128 variables.
        this.variables = new RowVariable[128];
        this.sortBuffer = new RowVariable[128];
        this.size = 0;
        this.cursor = new VariableCursor();
    }

    /**
     * Appends the variable, restores id order, marks it as in the goal, and registers this row
     * with it through addToRow. Callers must not add a variable that is already present, because
     * no duplicate check is made.
     */
    public final void addVariable(RowVariable variable) {
        // When the array is full it doubles. For example, the 129th add grows variables from 128
        // to 256 slots, and sortBuffer is made twice that length, so it can always hold every live
        // entry.
        if (this.size + 1 > this.variables.length) {
            RowVariable[] copyOf = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = copyOf;
            this.sortBuffer = Arrays.copyOf(copyOf, copyOf.length * 2);
        }
        RowVariable[] array = this.variables;
        int i = this.size;
        array[i] = variable;
        int i2 = i + 1;
        this.size = i2;
        // A full sort runs only when the new id is below the previous last id. Adding in
        // increasing id order therefore keeps the array sorted with no copying. For example, ids 3
        // and 7 followed by 5 become 3, 7, 5, which sorts to 3, 5, 7.
        if (i2 > 1 && array[i2 - 2].id > variable.id) {
            int i3 = 0;
            while (true) {
                int i4 = this.size;
                if (i3 >= i4) {
                    break;
                }
                // Copying into sortBuffer and back limits the sort to the first size slots.
                this.sortBuffer[i3] = this.variables[i3];
                i3++;
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new ByPriorityComparator());
            for (int i5 = 0; i5 < this.size; i5++) {
                this.variables[i5] = this.sortBuffer[i5];
            }
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Finds the variable by identity and shifts every later entry one slot left, so order is kept.
     * It then shrinks size and clears inGoal. The old last slot keeps its reference but now lies
     * beyond size. A variable that is not present leaves everything unchanged, including its
     * inGoal flag.
     */
    public final void removeVariable(RowVariable variable) {
        int i = 0;
        while (true) {
            if (i >= this.size) {
                break;
            } else if (this.variables[i] == variable) {
                while (true) {
                    int i2 = this.size;
                    if (i < i2 - 1) {
                        RowVariable[] array = this.variables;
                        int i3 = i + 1;
                        array[i] = array[i3];
                        i = i3;
                    } else {
                        this.size = i2 - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            } else {
                i++;
            }
        }
    }

    @Override
    public final RowVariable pickPivot(boolean[] excluded) {
        int i = -1;
        outer:
        for (int i2 = 0; i2 < this.size; i2++) {
            RowVariable variable = this.variables[i2];
            if (!excluded[variable.id]) {
                this.cursor.variable = variable;
                if (i == -1) {
                    // the first candidate needs a negative highest non-zero strength
                    int i3 = 8;
                    while (true) {
                        // All nine strengths are zero, so this variable cannot be a pivot and is
                        // skipped.
                        if (i3 < 0) {
                            continue outer;
                        }
                        float strength = this.cursor.variable.strengths[i3];
                        if (strength > 0.0f) {
                            continue outer;
                        }
                        if (strength < 0.0f) {
                            break;
                        }
                        i3--;
                    }
                } else {
                    // a later candidate has to be smaller than the current one
                    int i4 = 8;
                    while (true) {
                        // Equal vectors keep the earlier candidate, which has the lower id.
                        if (i4 < 0) {
                            continue outer;
                        }
                        float f2 = this.variables[i].strengths[i4];
                        float f3 = this.cursor.variable.strengths[i4];
                        if (f3 == f2) {
                            i4--;
                            continue;
                        }
                        // The first differing strength from the top decides. For example, a
                        // current value of -2 at index 8 against a candidate's -3 picks the
                        // candidate; when index 8 is equal, index 7 decides.
                        if (f3 < f2) {
                            break;
                        }
                        continue outer;
                    }
                }
                i = i2;
            }
        }
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    @Override
    public final void updateFromRow(SolverRow row, boolean removeFromDefinition) {
        RowVariable removed = row.variable;
        // A row with no defining variable has nothing to substitute.
        if (removed == null) {
            return;
        }
        SolverRow.VariableList next = row.entries;
        int variableCount = next.size();
        for (int i = 0; i < variableCount; i++) {
            RowVariable variable = next.getVariable(i);
            float value = next.getValue(i);
            this.cursor.variable = variable;
            boolean addToGoal = true;
            // If the variable is already in the goal, the scaled strengths are added to its own.
            // Any entry under 1e-4 in magnitude snaps to zero, and if all nine end at zero the
            // variable drops out of the goal.
            if (variable.inGoal) {
                // keep stays true only while every summed strength is near zero, and a true value
                // is what removes the variable.
                boolean keep = true;
                for (int j = 0; j < 9; j++) {
                    float[] strengths = this.cursor.variable.strengths;
                    strengths[j] = strengths[j] + (removed.strengths[j] * value);
                    if (Math.abs(strengths[j]) < 1.0E-4f) {
                        this.cursor.variable.strengths[j] = 0.0f;
                    } else {
                        keep = false;
                    }
                }
                if (keep) {
                    removeVariable(this.cursor.variable);
                }
                addToGoal = false;
            } else {
                // If the variable is not yet in the goal, its strengths are overwritten, not
                // summed, with the same 1e-4 snap. For example, a strength of 0.5 times a value of
                // 0.0001 gives 0.00005, which is stored as 0.
                for (int j2 = 0; j2 < 9; j2++) {
                    float f = removed.strengths[j2];
                    if (f != 0.0f) {
                        float value2 = f * value;
                        if (Math.abs(value2) < 1.0E-4f) {
                            value2 = 0.0f;
                        }
                        this.cursor.variable.strengths[j2] = value2;
                    } else {
                        this.cursor.variable.strengths[j2] = 0.0f;
                    }
                }
            }
            if (addToGoal) {
                addVariable(variable);
            }
            float f2 = this.constant;
            float f3 = row.constant;
            this.constant = f2 + (value * f3);
        }
        removeVariable(removed);
    }

    @Override
    public String toString() {
        String str = "" + " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            RowVariable variable = this.variables[i];
            this.cursor.variable = variable;
            str = str + this.cursor + " ";
        }
        return str;
    }

    /**
     * Reusable view of one RowVariable. compareTo orders it by id against a RowVariable argument,
     * not against another cursor.
     */
    public final class VariableCursor implements Comparable {
        public RowVariable variable;

        @Override
        public final int compareTo(Object obj) {
            RowVariable variable2 = (RowVariable) obj;
            return this.variable.id - variable2.id;
        }

        @Override
        public final String toString() {
            String str;
            RowVariable variable2 = this.variable;
            // A null variable prints as empty brackets followed by null.
            if (variable2 != null) {
                str = "[ ";
                for (int i = 0; i < 9; i++) {
                    str = str + variable2.strengths[i] + " ";
                }
            } else {
                str = "[ ";
            }
            return str + "] " + this.variable;
        }
    }
}
