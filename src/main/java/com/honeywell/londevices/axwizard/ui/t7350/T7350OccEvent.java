/*
 * Models an occupied-type schedule event whose state must be a BT7350OccEventStates value, while
 * the T7350Event base class keeps the start time. Setting the Unconfigured state clears the start
 * time, so an unconfigured event carries no time; T7350Schedule places these events at indexes 0
 * and 2.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BTime;
import javax.baja.sys.InvalidEnumException;

/**
 * This class represents an occupied event in T7350 schedule
 */
public class T7350OccEvent extends T7350Event
{
    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */

    private BT7350OccEventStates state;

    /*------------------------------------------------------------------------
     * public methods
     *------------------------------------------------------------------------
     */

    public void setState(BFrozenEnum state)
    {
        // Any other frozen enum, including the unoccupied states, throws InvalidEnumException and
        // leaves the current state unchanged.
        if (!(state instanceof BT7350OccEventStates)) {
            throw new InvalidEnumException("Not an odd event state");
        }
        this.state = (BT7350OccEventStates)state;
        // Because this clears the time, callers set the start time before the state, as
        // T7350Schedule.setEvent does.
        if (state.equals(BT7350OccEventStates.T7350Unconfigured)) {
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
        state = BT7350OccEventStates.T7350Unconfigured;
    }


    /*------------------------------------------------------------------------
     * constructors
     *------------------------------------------------------------------------
     */
    public T7350OccEvent()
    {
        super();
        initialize();
    }

    public T7350OccEvent(BTime startTime, BT7350OccEventStates state)
    {
        super(startTime);
        // initialize runs first and setState then applies the given state; passing Unconfigured
        // discards the startTime handed to the base constructor.
        initialize();
        setState(state);
    }
}
