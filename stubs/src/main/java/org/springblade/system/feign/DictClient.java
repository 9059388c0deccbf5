package org.springblade.system.feign;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the system service's dictionary API: the entries of a dictionary code, read from
 * the blade_dict table of the shared database.
 */
@Component
@AllArgsConstructor
public class DictClient implements IDictClient {

	private JdbcTemplate jdbcTemplate;

	@Override
	public R<List<Dict>> getList(String code) {
		return R.data(jdbcTemplate.query("select id, code, dict_key, dict_value, sort from blade_dict"
			+ " where code = ? and is_deleted = 0 order by sort", new BeanPropertyRowMapper<>(Dict.class), code));
	}
}
