#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when missing, starts it, and creates the service's
# database, the tests' database and the user (as in application.yml). Run as root.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS mirario_problematical_students DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS mirario_problematical_students_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'mirario'@'localhost' IDENTIFIED BY 'mirario';
CREATE USER IF NOT EXISTS 'mirario'@'127.0.0.1' IDENTIFIED BY 'mirario';
GRANT ALL ON `mirario_problematical_students%`.* TO 'mirario'@'localhost';
GRANT ALL ON `mirario_problematical_students%`.* TO 'mirario'@'127.0.0.1';
SQL
