/*
 * Four upgrade states, from not started through download and preparation to installable.
 */
package ar.com.syrador.enums;

public enum UpgradeState {

	NOT_STARTED, DOWNLOADING, PREPARING_FOR_INSTALL, READY_TO_INSTALL;
}
