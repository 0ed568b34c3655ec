/*
 * Checked exception that step container load and unload operations declare for failures.
 */
package com.honeywell.framework;

public class StepContainerException extends Exception
{
	private StepContainerException()
	{
		super("Step Container exception thrown");
	}

	public StepContainerException(String message)
	{
		super(message);
	}
}
