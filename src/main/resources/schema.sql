-- The service's own tables (MariaDB / MySQL). Common columns are those of SpringBlade's BaseEntity.

CREATE TABLE IF NOT EXISTS problematical_students (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    student_id BIGINT COMMENT '学生ID',
    attention_level VARCHAR(32) COMMENT '关注等级',
    attention_date DATE COMMENT '关注日期',
    situation_description VARCHAR(2000) COMMENT '情况描述',
    track_status VARCHAR(8) COMMENT '跟踪状态',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '重点学生表';

CREATE TABLE IF NOT EXISTS problematical_stu_attention (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    pro_stu_id BIGINT COMMENT '重点学生ID',
    attention_type VARCHAR(32) COMMENT '关注类型',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '重点学生关注类型表';

CREATE TABLE IF NOT EXISTS problematical_stu_counselor (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    pro_stu_id BIGINT COMMENT '重点学生ID',
    counselor_id BIGINT COMMENT '咨询师ID',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '重点学生关联咨询师表';

CREATE TABLE IF NOT EXISTS problematical_track (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    pro_stu_id BIGINT COMMENT '重点学生ID',
    attention_level VARCHAR(32) COMMENT '关注等级',
    conversation_record VARCHAR(4000) COMMENT '谈话记录',
    record_date DATE COMMENT '记录日期',
    remove_attention VARCHAR(8) COMMENT '是否取消关注',
    source_type VARCHAR(8) COMMENT '来源类型',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '跟踪记录表';

CREATE TABLE IF NOT EXISTS problematical_track_file (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    pro_track_id BIGINT COMMENT '跟踪记录ID',
    file_url VARCHAR(1000) COMMENT '附件地址',
    file_name VARCHAR(255) COMMENT '附件名称',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '跟踪记录附件表';

CREATE TABLE IF NOT EXISTS problematical_track_attention (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    track_id BIGINT COMMENT '跟踪记录ID',
    attention_type VARCHAR(32) COMMENT '关注类型',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '跟踪记录关注类型表';

CREATE TABLE IF NOT EXISTS problematical_monthly_statement (
    id BIGINT NOT NULL PRIMARY KEY COMMENT '主键',
    pro_stu_id BIGINT COMMENT '重点学生ID',
    attention_date DATE COMMENT '关注日期',
    record_time DATE COMMENT '记录时间',
    record_status VARCHAR(8) COMMENT '上报状态',
    attention_level VARCHAR(32) COMMENT '关注等级',
    situation_description VARCHAR(2000) COMMENT '情况描述',
    weather_intervene VARCHAR(8) COMMENT '是否干预',
    intervene_description VARCHAR(2000) COMMENT '干预情况',
    weather_medicine VARCHAR(8) COMMENT '是否服药',
    medicine_description VARCHAR(2000) COMMENT '服药情况',
    weather_notify VARCHAR(8) COMMENT '是否告知家长',
    notify_description VARCHAR(2000) COMMENT '告知情况',
    weather_fund VARCHAR(8) COMMENT '是否资助',
    fund_description VARCHAR(2000) COMMENT '资助情况',
    create_user BIGINT, create_time DATETIME, update_user BIGINT, update_time DATETIME,
    status INT, is_deleted INT DEFAULT 0
) COMMENT '心理月报表';
