/*
 * Declares a purchase service interface with no methods to implement.
 */
package kd.scm.pur.service;

public interface IPurSupplierJointControlService {

}
