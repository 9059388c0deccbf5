package org.springblade.system.feign;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;

/**
 * Stand-in for the system service's dictionary API; DictClient reads the shared database.
 */
public interface IDictClient {

	R<List<Dict>> getList(String code);
}
