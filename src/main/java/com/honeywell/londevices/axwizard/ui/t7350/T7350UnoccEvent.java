/*
 * Models an unoccupied-type schedule event whose state must be a BT7350UnoccEventStates value,
 * while the T7350Event base class keeps the start time. Setting the Unconfigured state clears the
 * start time, so an unconfigured event carries no time; T7350Schedule places these events at
 * indexes 1 and 3.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BTime;
import javax.baja.sys.InvalidEnumException;

/**
 * this class represents for an unoccupied event
 * in a T7350 day schedule
 */
public class T7350UnoccEvent extends T7350Event
{

    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */

    BT7350UnoccEventStates state;

    /*------------------------------------------------------------------------
     * public methods
     *------------------------------------------------------------------------
     */

    public void setState(BFrozenEnum state)
    {
        // Any other frozen enum, including the occupied states, throws InvalidEnumException and
        // leaves the current state unchanged.
        if (!(state instanceof BT7350UnoccEventStates)) {
            throw new InvalidEnumException("Not an even event state");
        }
        this.state = (BT7350UnoccEventStates)state;
        // Because this clears the time, callers set the start time before the state, as
        // T7350Schedule.setEvent does.
        if (state.equals(BT7350UnoccEventStates.T7350Unconfigured)) {
            setStartTime(null);
        }
    }

    public BFrozenEnum getState()
    {
        return state;
    }

    /*------------------------------------------------------------------------
     * initialize
     *------------------------------------------------------------------------
     */
    private final void initialize()
    {
        state = BT7350UnoccEventStates.T7350Unconfigured;
    }

    /*------------------------------------------------------------------------
     * constructors
     *------------------------------------------------------------------------
     */
    public T7350UnoccEvent()
    {
        super();
        initialize();
    }

    public T7350UnoccEvent(BTime startTime, BT7350UnoccEventStates state)
    {
        super(startTime);
        initialize();
        // initialize runs first and setState then applies the given state; passing Unconfigured
        // discards the startTime handed to the base constructor.
        setState(state);
    }
}
