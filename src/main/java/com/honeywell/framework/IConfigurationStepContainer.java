package com.honeywell.framework;

/**
 * IConfigurationStepContainer ...
*/
public interface IConfigurationStepContainer
{


	/**
	 * Get the configuration Steps.
	 */
	public BStep[] getSteps();

	/**
	 * load the defaults so that they can be refreshed.
	 *
	 * @param type constant indicates which set of steps to load
	 */
	public void load(int type) throws StepContainerException;

	/**
	 * Unlike load and unload, save declares no StepContainerException.
	 */
	public void save();

	/**
	 * Unload the defaults.
	 */
	public void unload(int type) throws StepContainerException;;

	/**
	 * Reset the steps.
	 */
	public void reset();

}
