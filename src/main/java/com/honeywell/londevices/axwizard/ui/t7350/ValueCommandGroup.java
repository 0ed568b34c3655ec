/*
 * Extends a toggle command group so that each member command carries an int value, letting a
 * caller read or choose the selection by value instead of by command. Members are tracked a second
 * time in commandList, which the add and remove overrides keep in step with the group, and
 * setSelectedValue searches that list.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import java.util.ArrayList;

import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;

/**
 * Command Group which keeps track on value also
 */
public class ValueCommandGroup extends ToggleCommandGroup {
    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */
    private ArrayList commandList;

    public void add(ToggleCommand command) {
        // A toggle that is not a ValueCommand throws, so every entry in commandList can be cast to
        // ValueCommand.
        if (!(command instanceof ValueCommand)) {
            throw new IllegalArgumentException("only Value commands accepted");
        }
        super.add(command);
        commandList.add(command);
    }

    public void remove(ToggleCommand command) {
        if (command instanceof ValueCommand) {
            // Removes from the local list only when the command could have been added there; the
            // group removal runs either way.
            commandList.remove(command);
        }
        super.remove(command);
    }

    /**
     * Builds the command and registers it in both the group and commandList, returning it so the
     * caller can place it.
     */
    public ValueCommand add(BWidget box, String label, int value) {
        ValueCommand valCommand = new ValueCommand(box, label, value);
        super.add(valCommand);
        commandList.add(valCommand);
        return valCommand;
    }

    public class ValueCommand extends ToggleCommand {
        /**
         * Fixed at construction; this is the value reported while the command is selected.
         */
        private int value;

        public ValueCommand(BWidget widget, String label, int value) {
            super(widget, label);
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public int getSelectedValue() {
        // Reads the selected command's value, so the selection must be a ValueCommand.
        return ((ValueCommand)getSelected()).getValue();
    }

    public void setSelectedValue(int value) {
        ValueCommand valCommand = null;
        // Selects the first command, in add order, whose value matches. If several commands share
        // a value the later ones are never chosen, and an unknown value changes nothing.
        for (int i = 0; i < commandList.size(); i++) {
            valCommand = (ValueCommand)commandList.get(i);
            if ((valCommand != null) && (valCommand.getValue() == value)) {
                valCommand.setSelected(true);
                return;
            }
        }
    }

    private final void initialize() {
        commandList = new ArrayList();
    }

    public ValueCommandGroup() {
        initialize();
    }
}
