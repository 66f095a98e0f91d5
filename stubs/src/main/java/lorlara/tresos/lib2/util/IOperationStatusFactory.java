// Stand-in for the host's API: builds the statuses of one status class from their codes.
package lorlara.tresos.lib2.util;

import lorlara.tresos.lib2.api.log.APIOperationStatus;

import java.util.Date;

public interface IOperationStatusFactory<T extends APIOperationStatus> {

	T newStatus(String code, Object[] params);

	T newStatus(String code, Object[] params, Date timestamp);
}
